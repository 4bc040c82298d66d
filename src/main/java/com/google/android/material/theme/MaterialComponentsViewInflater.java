/*
 * View inflater for AppCompat that swaps in Material or app-specific classes for text views,
 * buttons, check boxes, edit texts and rating bars. Each call builds a fresh view from the same
 * context and XML attributes.
 */
package com.google.android.material.theme;

import android.content.Context;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import unnamed.ButtonBase;
import unnamed.CheckBoxBase;
import unnamed.CheckBoxView;
import unnamed.EditTextBase;
import unnamed.EditTextView;
import unnamed.RatingBarBase;
import unnamed.RatingBarView;
import unnamed.TextViewBase;
import unnamed.TextViewWrapper;

public class MaterialComponentsViewInflater extends AppCompatViewInflater {
	@Override
	public final TextViewBase createTextView(Context context, AttributeSet attrs) {
		return new TextViewWrapper(context, attrs);
	}

	@Override
	public final ButtonBase createButton(Context context, AttributeSet attrs) {
		// Button tags in layouts become MaterialButton, so they pick up Material styling
		// attributes.
		return new MaterialButton(context, attrs);
	}

	@Override
	public final CheckBoxBase createCheckBox(Context context, AttributeSet attrs) {
		return new CheckBoxView(context, attrs);
	}

	@Override
	public final EditTextBase createEditText(Context context, AttributeSet attrs) {
		return new EditTextView(context, attrs);
	}

	@Override
	public final RatingBarBase createRatingBar(Context context, AttributeSet attrs) {
		return new RatingBarView(context, attrs);
	}
}
