package org.jboss.pnc.api.repositorydriver.dto;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.PositiveOrZero;

/**
 * An artifact that a build of the build system made.
 */
public class RepositoryArtifact {
    /** {@code groupId:artifactId:type:version[:classifier]} for Maven, {@code name:version} for NPM */
    @NotBlank
    public String identifier;

    public String md5;

    public String sha1;

    @NotBlank
    public String sha256;

    @PositiveOrZero
    public long size;

    @NotBlank
    public String buildId;

    public String buildName;

    @NotNull
    public TargetRepository targetRepository;
}
