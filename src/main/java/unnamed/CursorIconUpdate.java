/*
 * Registers a custom mouse pointer for a cursor id. run decodes the icon bytes into a bitmap,
 * builds a PointerIcon with the given hotspot and stores it under cursorId in the map held by the
 * view's InputState cursorHolder.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.PointerIcon;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import java.util.HashMap;

public final class CursorIconUpdate implements Runnable {
    public final int hotspotX;
    public final int hotspotY;
    public final byte[] iconData;
    public final long cursorId;
    public final GameView view;

    @Override
    public final void run(){
        long cursorId = this.cursorId;
        byte[] iconData = this.iconData;
        int x = this.hotspotX;
        int y = this.hotspotY;
        InputState inputState = this.view.inputState;

        // Fails fast on missing icon data.
        iconData.getClass();
        // Even when this check stops the update, the icon data has already been null-checked.
        if (!Futures.isSupported()) {
            return;
        }
        MessageFormatter.concat("Cursor register: ", Long.valueOf(cursorId));
        // With no cursor holder the icon is dropped before any decoding work.
        if(inputState.cursorHolder == null) {
            return;
        }

        // decodeByteArray returns null for bytes it cannot decode, and PointerIcon.create throws
        // IllegalArgumentException for a null bitmap or a hotspot outside the bitmap.
        PointerIcon pointer = PointerIcon.create(BitmapFactory
                .decodeByteArray(iconData, 0, iconData.length), x, y);

        // The map is written under the holder's monitor; a later update with the same cursorId
        // replaces the earlier icon.
        synchronized (inputState.cursorHolder){
            ((HashMap)inputState.cursorHolder.store).put(cursorId, pointer);
        }
    }

    public CursorIconUpdate(GameView view, long cursorId, byte[] iconData, int hotspotX, int hotspotY) {
        this.view = view;
        this.cursorId = cursorId;
        this.iconData = iconData;
        this.hotspotX = hotspotX;
        this.hotspotY = hotspotY;
    }
}
