/*
 * Runnable whose type code chooses between forwarding a GATT connection state or MTU change to the
 * plugin service and enlarging a view's touch target. Its fields are shared by both uses: target
 * holds the gatt or the view, owner holds the callback handler or the parent view, and first and
 * second hold the two ints.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Type 0 forwards a connection state change, type 1 widens a view's touch area,
 * any other type forwards an MTU change.
 */
public final class GattEventTask implements Runnable {
  private final int type;
  public final int first, second;
  public final Object target, owner;

  /**
   * For the view form, the view becomes target, the right and bottom deltas become first and
   * second, and the parent becomes owner.
   */
  public GattEventTask(View view, int rightDelta, int bottomDelta, View parent, int type) {
    this.type = type;
    this.target = view;
    this.first = rightDelta;
    this.second = bottomDelta;
    this.owner = parent;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        // For the GATT types, owner must be a GattCallbackHandler and target a BluetoothGatt, or
        // the casts throw ClassCastException.
        GattCallbackHandler handler = (GattCallbackHandler) this.owner;
        BluetoothPluginService plugin = handler.plugin;
        plugin.onConnectionStateChange((BluetoothGatt) this.target, this.first, this.second);
        return;
      case 1:
        View view = (View) this.target;
        Rect bounds = new Rect();
        // Starts from the view's hit rectangle, raises the top by a dimension resource, and
        // extends right and bottom by first and second. For example, (10,20,110,60) with deltas 8
        // and 4 and a 12-pixel dimension becomes (10,8,118,64).
        view.getHitRect(bounds);
        bounds.top -= view.getResources().getDimensionPixelSize(2131165936);
        bounds.left = bounds.left;
        bounds.right += this.first;
        bounds.bottom += this.second;
        TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
        View parent = (View) this.owner;
        // A view holds a single touch delegate, so this replaces any delegate the parent already
        // had.
        parent.setTouchDelegate(touchDelegate);
        return;
      default:
        GattCallbackHandler handler2 = (GattCallbackHandler) this.owner;
        BluetoothPluginService plugin2 = handler2.plugin;
        // Every type other than 0 and 1 lands here, so the MTU-change constructor must pass owner,
        // gatt, MTU and status in that order.
        plugin2.onMtuChanged((BluetoothGatt) this.target, this.first, this.second);
    }
  }

  public GattEventTask(GattCallbackHandler handler, BluetoothGatt bluetoothGatt, int first, int second, int type) {
    this.type = type;
    this.owner = handler;
    this.target = bluetoothGatt;
    this.first = first;
    this.second = second;
  }
}
