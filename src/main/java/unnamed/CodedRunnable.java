package unnamed;

import android.util.Log;

/** Work that needs nothing but its code; 7 notes that a stream has connected. */
public final class CodedRunnable implements Runnable {
    private final int code;

    public CodedRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 7:
                Log.i("GameView", "Stream connected");
                return;
            default:
                return;
        }
    }
}
