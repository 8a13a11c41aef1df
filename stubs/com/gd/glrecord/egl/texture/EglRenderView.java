// Stands in for the maker's EglRenderView (com.gd.glrecord.egl.texture, not in the first commit):
// the GL view that renders camera frames for recording. A renderer: this plain stand-in is the
// TextureView it draws on, with nothing rendered.
package com.gd.glrecord.egl.texture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class EglRenderView extends TextureView {
    public EglRenderView(Context context) {
        super(context);
    }

    public EglRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
