package unnamed;

import android.view.View;

import com.mikhaellopez.presentation.scenes.game6.Game6Activity;

/**
 * Both branches set the received value as the weight of view, which must be a View, and only while
 * running is true. Other branches throw.
 */
public final class ViewPositionListener extends v.m.c.h implements v.m.b.l<Float, v.i> {
    public final int branch;
    public final Object activity;
    public final Object view;

    public ViewPositionListener(int branch, Object activity, Object view) {
        super(1);
        this.branch = branch;
        this.activity = activity;
        this.view = view;
    }

    @Override // v.m.b.l
    public final Object c(Object value) {
        v.i unit = v.i.a;
        int i = this.branch;
        if (i != 0) {
            if (i == 1) {
                float floatValue = ((Number) value).floatValue();
                if (((Game6Activity) this.activity).running) {
                    ((Game6Activity) this.activity).setWeight((View) this.view, floatValue);
                }
            } else {
                throw null;
            }
        } else {
            float floatValue2 = ((Number) value).floatValue();
            if (((Game6Activity) this.activity).running) {
                ((Game6Activity) this.activity).setWeight((View) this.view, floatValue2);
            }
        }
        return unit;
    }
}
