package org.jboss.pnc.deliverablesanalyzer.rest;

import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Positive;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.jboss.pnc.api.deliverablesanalyzer.dto.FinderResult;
import org.jboss.pnc.deliverablesanalyzer.model.FinderStatus;

import io.quarkus.hibernate.validator.runtime.ValidatorProvider;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionImpl;

@Path("/analyze")
@Produces(MediaType.APPLICATION_JSON)
public class AnalyzeResource {
    private static final AnalyzeService ANALYZE_SERVICE = new AnalyzeService();

    /** Starts an analysis of the deliverables at these URLs and answers its id. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public long analyze(@NotEmpty List<@NotBlank @Pattern(regexp = "^(https?|file):.+") String> urls) {
        validate("analyze", List.class, urls);
        return ANALYZE_SERVICE.analyze(urls);
    }

    @GET
    @Path("/statuses/{id}")
    public FinderStatus getStatus(@PathParam("id") @Positive long id) {
        validate("getStatus", long.class, id);
        return found(id, ANALYZE_SERVICE.getStatus(id));
    }

    /** Answers the results once the analysis is done. */
    @GET
    @Path("/results/{id}")
    public List<FinderResult> getResults(@PathParam("id") @Positive long id) {
        validate("getResults", long.class, id);
        return found(id, ANALYZE_SERVICE.getResults(id));
    }

    private static <T> T found(long id, T value) {
        if (value == null) {
            throw new NotFoundException("No analysis with id " + id);
        }
        return value;
    }

    private void validate(String method, Class<?> type, Object argument) {
        try {
            Set<ConstraintViolation<AnalyzeResource>> violations = new ValidatorProvider().validator().forExecutables()
                    .validateParameters(this, AnalyzeResource.class.getMethod(method, type), new Object[] { argument });
            if (!violations.isEmpty()) {
                throw new ResteasyViolationExceptionImpl(violations, List.of(MediaType.APPLICATION_JSON_TYPE));
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
