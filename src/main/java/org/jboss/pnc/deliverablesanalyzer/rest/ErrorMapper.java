package org.jboss.pnc.deliverablesanalyzer.rest;

import java.util.concurrent.CompletionException;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

@Provider
public class ErrorMapper implements ExceptionMapper<Exception> {
    private static final Logger LOGGER = Logger.getLogger(ErrorMapper.class);

    @Override
    public Response toResponse(Exception exception) {
        Throwable cause = exception instanceof CompletionException ? exception.getCause() : exception;
        int status = cause instanceof WebApplicationException
                ? ((WebApplicationException) cause).getResponse().getStatus()
                : Response.Status.INTERNAL_SERVER_ERROR.getStatusCode();
        if (status >= 500) {
            LOGGER.error("Request failed", cause);
        }
        return Response.status(status).entity(new ErrorMessage(cause)).type(MediaType.APPLICATION_JSON).build();
    }
}
