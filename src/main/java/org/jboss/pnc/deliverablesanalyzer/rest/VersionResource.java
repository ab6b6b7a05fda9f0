package org.jboss.pnc.deliverablesanalyzer.rest;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

@Path("/version")
public class VersionResource {
    @GET
    @Produces(MediaType.TEXT_PLAIN)
    public String getVersion() {
        Config config = ConfigProvider.getConfig();
        return config.getValue("quarkus.application.name", String.class) + " "
                + config.getValue("quarkus.application.version", String.class);
    }
}
