/*
 * Submits each m2.j_2 in the list, wrapped in H.t_2, to one shared two-thread pool and returns
 * without waiting. Up to two tasks run at a time, so completion order is not tied to list order.
 */
package app.series;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskDispatcher {

   public static final ExecutorService executor = Executors.newFixedThreadPool(2, new H.G_2(6));

   public static void executeAll(List list) {
      Iterator it = list.iterator();
      while(it.hasNext()) {
         executor.execute(new H.t_2(15, (m2.j_2) it.next()));
      }
   }
}
