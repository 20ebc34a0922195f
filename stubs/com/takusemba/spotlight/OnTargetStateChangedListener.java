// Stand-in for the spotlight library's target listener (com.github.takusemba:spotlight, which Maven
// Central does not serve): told when a target is shown and when the user dismisses it.
package com.takusemba.spotlight;

public interface OnTargetStateChangedListener<T> {
    void onStarted(T target);

    void onEnded(T target);
}
