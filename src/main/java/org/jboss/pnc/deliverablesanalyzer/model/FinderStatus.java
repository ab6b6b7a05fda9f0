package org.jboss.pnc.deliverablesanalyzer.model;

import javax.validation.constraints.PositiveOrZero;

/**
 * The progress of an analysis.
 */
public class FinderStatus {
    @PositiveOrZero
    public volatile int percent;

    public volatile boolean done;
}
