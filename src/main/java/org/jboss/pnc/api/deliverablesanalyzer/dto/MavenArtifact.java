package org.jboss.pnc.api.deliverablesanalyzer.dto;

import javax.validation.constraints.NotBlank;

public class MavenArtifact extends Artifact {
    @NotBlank
    public String groupId;

    @NotBlank
    public String artifactId;

    @NotBlank
    public String version;

    @NotBlank
    public String type;

    public String classifier;
}
