// Holds the view an AndroidView's factory made, with the spec, layout direction and density it was made for; k is its frame.
package app.attest;

import android.view.View;
import java.util.UUID;

public final class B_2 {
    public T2.a_2 factory;
    public A_2 spec;
    public e1.m_2 layoutDirection;
    public final e1.c_2 density;
    public final UUID id;
    public final z_2 k;
    public final View view;

    public B_2(T2.a_2 factory, A_2 spec, View hostView, e1.m_2 layoutDirection, e1.c_2 density, UUID id) {
        this.factory = factory;
        this.spec = spec;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.id = id;
        this.k = new z_2(hostView.getContext());
        this.view = (View) factory.a();
        k.hosted = view;
    }

    void update(T2.a_2 factory, A_2 spec, e1.m_2 layoutDirection) {
        this.factory = factory;
        this.spec = spec;
        this.layoutDirection = layoutDirection;
        k.setLayoutDirection(layoutDirection == e1.m_2.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    void release() {
        k.removeAllViews();
    }
}
