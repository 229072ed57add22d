package com.obbetec.recordplay.Models;

/**
 * <p>Generic model class used to map the responses of the backend with mobile objects</p>
 * @param <Type> - single object to be mapped
 */
public final class ObjectResponseDTO<Type> extends ResponseDTO {
    /**
     * Carries httpCode from ResponseDTO alongside the single wrapped object.
     */
    public Type obj;
}
