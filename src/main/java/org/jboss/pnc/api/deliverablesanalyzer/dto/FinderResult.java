package org.jboss.pnc.api.deliverablesanalyzer.dto;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * What an analysis found for one deliverable URL.
 */
public class FinderResult {
    @NotBlank
    public String id;

    @NotBlank
    public String url;

    @NotNull
    public Set<Build> builds = new LinkedHashSet<>();

    @NotNull
    public Set<Artifact> notFoundArtifacts = new LinkedHashSet<>();
}
