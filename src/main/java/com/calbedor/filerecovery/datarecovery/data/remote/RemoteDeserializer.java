package com.calbedor.filerecovery.datarecovery.data.remote;

import java.lang.reflect.Type;

import l9.f_2;
import l9.i_2;
import l9.j_2;
import l9.k_2;
import l9.l_2;
import l9.p_2;

/**
 * Turns either a single object or an array of them into one value of the requested type.
 */
public class RemoteDeserializer<T> implements k_2<T> {
    @Override
    public T deserialize(l_2 jsonElement, Type type, j_2 jsonDeserializationContext) throws p_2 {
        // An array response is reduced to its first element
        if (jsonElement instanceof i_2) {
            return new f_2().j(jsonElement.d().v(0).f(), type);
        }
        // A non-array element is parsed whole into the requested type.
        return new f_2().j(jsonElement.f(), type);
    }
}
