/* Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under R8's renamed name: a small working replacement. */
package Q0;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class D_2 {
    /** Observers of item changes; the RecyclerView showing this adapter registers here. */
    public final Observable a = new Observable();
    /** Whether item ids are stable. */
    public boolean b;

    /** Item count. */
    public abstract int a();

    /** Item id; -1 is NO_ID. */
    public long b(int position) {
        return -1L;
    }

    /** View type of the item. */
    public int c(int position) {
        return 0;
    }

    /** Binds the holder to the item at position. */
    public abstract void d(Y_2 holder, int position);

    /** Creates a holder for a view type. */
    public abstract Y_2 e(ViewGroup parent, int viewType);

    /** Called when the holder's view is attached to the RecyclerView. */
    public void f(Y_2 holder) {
    }

    /** Called when the holder is let go. */
    public void g(Y_2 holder) {
    }

    /** Receives item change notices. */
    public interface Observer {
        void onItemRangeChanged(int start, int count);

        void onItemRangeInserted(int start, int count);
    }

    /** The adapter's data observable. */
    public static final class Observable {
        private final ArrayList<Observer> observers = new ArrayList<>();

        /** Whether anything observes the adapter. */
        public boolean a() {
            return !this.observers.isEmpty();
        }

        /** One item changed. */
        public void b(int position) {
            for (int i = this.observers.size() - 1; i >= 0; i--) {
                this.observers.get(i).onItemRangeChanged(position, 1);
            }
        }

        /** A range of items was inserted. */
        public void c(int start, int count) {
            for (int i = this.observers.size() - 1; i >= 0; i--) {
                this.observers.get(i).onItemRangeInserted(start, count);
            }
        }

        public void register(Observer observer) {
            if (this.observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            this.observers.add(observer);
        }

        public void unregister(Observer observer) {
            this.observers.remove(observer);
        }
    }
}
