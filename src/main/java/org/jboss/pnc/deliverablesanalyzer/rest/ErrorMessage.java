package org.jboss.pnc.deliverablesanalyzer.rest;

import javax.validation.constraints.NotBlank;

public class ErrorMessage {
    @NotBlank
    public final String errorType;

    public final String errorMessage;

    public ErrorMessage(Throwable throwable) {
        errorType = throwable.getClass().getName();
        errorMessage = throwable.getMessage();
    }
}
