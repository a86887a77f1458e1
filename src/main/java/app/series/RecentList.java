/*
 * Holds a single ArrayList of items, computed once from the list passed in.
 */
package app.series;

import java.util.ArrayList;

public final class RecentList {
    public final ArrayList items;

    public RecentList(ArrayList list) {
        Z1.a_2 companion = Z1.e_2.g;
        this.items = L1.j_2.f0(L1.j_2.b0(500, L1.j_2.M(list)));
    }
}
