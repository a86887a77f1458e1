/*
 * A no-argument callback that, when invoked through a(), passes its stored target, replace flag
 * and activity to MainActivity.enter and returns Unit; all three values are fixed at construction.
 */
package app.ui;

import com.lordavio.tv.MainActivity;

public final class NavigationAction extends Y1.f_2 implements X1.a_2 {

    public final Object navTarget;

    public final boolean replace;

    public final MainActivity activity;

    public NavigationAction(Object obj, boolean z, MainActivity mainActivity) {
        // The super call passes arity 0, matching a() taking no arguments.
        super(0, Y1.g_2.class, "enter", "buildMainNavigation$lambda$40$enter(Ljava/lang/Object;ZLcom/lordavio/tv/MainActivity;)V", 0);
        this.navTarget = obj;
        this.replace = z;
        this.activity = mainActivity;
    }

    @Override
    public final Object a() {
        boolean z = this.replace;
        MainActivity mainActivity = this.activity;
        MainActivity.enter(this.navTarget, z, mainActivity);
        return kotlin.Unit.INSTANCE;
    }
}
