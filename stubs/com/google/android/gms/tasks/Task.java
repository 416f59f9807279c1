// Stand-in for Play services' Task: already complete with its result; listeners are called at once.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    // A task here is built complete with its result, so it never fails.
    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Called synchronously here; Play posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
