/*
 * Carries a random-match event as a free-form string that nothing here checks.
 */
package com.renvoria.live.data.eventbus;

public class RandomMatchEvent {
    public String event;

    public RandomMatchEvent(String event) {
        this.event = event;
    }
}
