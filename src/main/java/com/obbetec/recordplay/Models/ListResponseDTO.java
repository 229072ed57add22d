package com.obbetec.recordplay.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Generic model class used to map the responses of the backend with mobile objects</p>
 * @param <Type> - type of the list to be mapped
 */
public final class ListResponseDTO<Type> {
    /**
     * A new instance holds an empty list and reads as the last page.
     */
    public List<Type> list = new ArrayList<>();
    public Boolean lastPage = true;
    public String id;
    public String title;
}
