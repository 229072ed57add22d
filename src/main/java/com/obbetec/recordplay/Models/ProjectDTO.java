/*
 * Project entry used in InitializeDTO, HomeItemDTO and SearchDTO, keyed by an int projectId.
 */
package com.obbetec.recordplay.Models;

public final class ProjectDTO {
    public int projectId;
    public String title;
    public String backgroundImageMobile;
    public String homeCardImage;
    public boolean showInCarousel;
}
