// Stand-in for LaunchStarter (org.jay.launchstarter, not on Maven Central): only the members this app calls.
// start() hands the pool tasks to a thread pool, then runs the main-thread tasks in order.
package org.jay.launchstarter;

import android.content.Context;

import org.jay.launchstarter.task.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDispatcher {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), r -> {
                Thread t = new Thread(r, "launch-task");
                t.setDaemon(true);
                return t;
            });
    private static Context context;
    private final List<Task> tasks = new ArrayList<>();
    private CountDownLatch waitLatch = new CountDownLatch(0);

    public static void init(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static TaskDispatcher createInstance() {
        if (context == null) {
            throw new IllegalStateException("TaskDispatcher.init(context) must be called first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        List<Task> mainTasks = new ArrayList<>();
        int waits = 0;
        for (Task task : tasks) {
            if (!task.runOnMainThread() && task.needWait()) waits++;
        }
        final CountDownLatch latch = new CountDownLatch(waits);
        waitLatch = latch;
        for (Task task : tasks) {
            if (task.runOnMainThread()) {
                mainTasks.add(task);
                continue;
            }
            POOL.execute(() -> {
                try {
                    task.run();
                } finally {
                    if (task.needWait()) latch.countDown();
                }
            });
        }
        for (Task task : mainTasks) {
            task.run();
        }
    }

    public void await() {
        try {
            waitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
