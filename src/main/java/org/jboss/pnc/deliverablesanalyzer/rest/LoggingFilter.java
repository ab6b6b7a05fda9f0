package org.jboss.pnc.deliverablesanalyzer.rest;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

@Provider
@PreMatching
public class LoggingFilter implements ContainerRequestFilter, ContainerResponseFilter {
    private static final Logger LOGGER = Logger.getLogger(LoggingFilter.class);

    @Override
    public void filter(ContainerRequestContext request) {
        LOGGER.infof("Request %s %s", request.getMethod(), request.getUriInfo().getPath());
    }

    @Override
    public void filter(ContainerRequestContext request, ContainerResponseContext response) {
        LOGGER.infof("Response %s %s: %d", request.getMethod(), request.getUriInfo().getPath(), response.getStatus());
    }
}
