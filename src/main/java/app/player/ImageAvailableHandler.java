/*
 * Dynamic-proxy handler that reacts only to onImageAvailable: the Bitmap in the second argument is
 * posted to the view's handler inside a DispatchRunnable of kind 18, and every method call returns
 * null.
 */
package app.player;

import app.dispatch.DispatchRunnable;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler implements InvocationHandler {
    public final InvalidatableView view;

    public ImageAvailableHandler(InvalidatableView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Matching by method name alone means any overload named onImageAvailable is handled, and
        // args[1] must be a Bitmap or the cast throws.
        if (method.getName().equals("onImageAvailable")) {
            Bitmap bitmap = (Bitmap) args[1];
            InvalidatableView v = this.view;
            v.handler.post(new DispatchRunnable(18, v, bitmap));
        }
        return null;
    }
}
