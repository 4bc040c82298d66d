// Stand-in for the Material Components widget com.google.android.material.button.MaterialButton.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ButtonBase;

/** The button the Material theme inflates in place of a plain one. */
public class MaterialButton extends ButtonBase {
  public MaterialButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
