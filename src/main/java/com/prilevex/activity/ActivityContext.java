/*
 * Keeps track of the app's activities through the lifecycle callbacks and passes object arrays
 * between them. pushActivity stores an outgoing array and starts a class from the current
 * activity. popActivity stores a return array and finishes the current one; the counted overload
 * also queues actions, and onActivityResumed takes one off per resume. Creation and resume update
 * the current activity, creation and destruction keep the stack list, and state saving goes to
 * Operation.
 */
package com.prilevex.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.prilevex.dialog.DialogQueue;
import com.prilevex.eventing.DirectionDispatcher;
import com.prilevex.operations.Operation;
import com.prilevex.service.RequestContext;

import java.util.ArrayList;

public class ActivityContext implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;
    private Object[] passedData;
    private Object[] returnData;
    private ArrayList<Activity> activityStack = new ArrayList<>();
    /**
     * First-in, first-out queue; each resume takes at most one entry.
     */
    private ArrayList<OnResumeAction> tasks = new ArrayList<>();

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        // Dispatcher state is reset on every create and resume, because the foreground activity
        // has changed.
        DirectionDispatcher.getInstance().invalidateState();
    }

    public Object getData(int index) {
        // Gives null when nothing was passed or the index is past the end; for example, with two
        // items, index 2 gives null.
        return passedData != null && passedData.length > index ? passedData[index] : null;
    }

    public Object getReturnData(int index) {
        return returnData != null && returnData.length > index ? returnData[index] : null;
    }

    public void pushActivity(Class<?> activityClass, Object[] data) {
        passedData = data;
        // Cleared so the new screen cannot read data returned by an earlier pop.
        returnData = null;
        // Needs an activity to have been created already, as currentActivity starts as null.
        Intent intent = new Intent(currentActivity, activityClass);
        currentActivity.startActivity(intent);
    }

    public void popActivity(int popCount, Runnable runnable) {
        // For popCount 3, two PopActivityAction entries are queued; for 1 or less, none are.
        for(int i = 1; i <= popCount - 1; i++) addAction(new PopActivityAction());
        // Added after the pop entries, so its runnable runs only on the resume after both have
        // been taken.
        if(runnable != null) {
            ExecuteCodeAction action = new ExecuteCodeAction();
            action.runnable = runnable;
            addAction(action);
        }
        // Null clears any earlier return data.
        popActivity(null);
    }

    public void popActivity(Object[] data) {
        returnData = data;
        currentActivity.finish();
    }

    public Activity[] getActivityStack() {
        Activity[] stack = new Activity[activityStack.size()];
        activityStack.toArray(stack);
        return stack;
    }

    private void addAction(OnResumeAction task) {
        tasks.add(task);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
        setCurrentActivity(activity);
        // On first creation savedInstanceState is null, and it is passed on as it is.
        Operation.restore(savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        if(tasks.size() > 0) {
            OnResumeAction task = tasks.get(0);
            // Removed before execute, so a task that leads to another resume sees only the entries
            // that remain.
            tasks.remove(0);
            task.execute();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Operation.save(bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
        // Every destroy drains the dialog queue and aborts the wait-box requests tied to that
        // activity.
        DialogQueue.getInstance().drainDialogs();
        RequestContext.abortAllWaitBoxRequests(activity);
    }
}
