/*
 * Outline provider that gives a CircleView an oval outline from (0, 0) to its diameter on both
 * axes. The diameter is read each time the outline is requested, and nothing happens when no
 * outline is passed.
 */
package app.view.circle;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.mikhaellopez.circleview.CircleView;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final CircleView view;

    public CircleOutlineProvider(CircleView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            outline.setOval(0, 0, this.view.diameter, this.view.diameter);
        }
    }
}
