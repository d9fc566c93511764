package com.taobao.selvodor.event;

/** The measurement history changed; diabetes says whether it is the blood-sugar history. */
public class MeasureHistoryChangeEvent {
    private final boolean diabetes;

    public MeasureHistoryChangeEvent(boolean diabetes) {
        this.diabetes = diabetes;
    }

    public boolean isDiabetes() {
        return diabetes;
    }
}
