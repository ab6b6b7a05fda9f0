package org.jboss.pnc.api.deliverablesanalyzer.dto;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * A build of the build system and the files of a deliverable that it made.
 */
public class Build {
    @NotBlank
    public String id;

    public String name;

    @NotEmpty
    public Set<Artifact> artifacts = new LinkedHashSet<>();
}
