/*
 * Passes texture view surface sizes to its owner: a new surface and a size change both store the
 * width and height as owner.q and call owner.g().
 */
package app.dispatch;

import android.view.TextureView;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final com.journeyapps.barcodescanner.a_2 owner;

    public SurfaceListener(com.journeyapps.barcodescanner.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(android.graphics.SurfaceTexture surface, int width, int height) {
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture surface) {
        // Returning false means TextureView leaves releasing the SurfaceTexture to the app rather
        // than doing it on destruction.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture surface, int width, int height) {
        com.journeyapps.barcodescanner.a_2 o = owner;
        o.q = new FrameSize(width, height);
        o.g();
    }

    @Override
    public final void onSurfaceTextureUpdated(android.graphics.SurfaceTexture surface) {
    }
}
