package com.melsaro.mobilepoker.core.data;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.util.JsonUtil;

/**
 * Base class for data objects that turn themselves into a JSON string through JsonUtil.
 */
public class BaseObject {

    /**
     * @return serialized object to json string.
     * @throws JsonProcessingException when exception occurred, nothing is guaranteed.
     */
    public String toJson() throws JsonProcessingException {
        return JsonUtil.toJson(this);
    }
}
