package com.calbedor.filerecovery.datarecovery.data.remote;

import java.lang.reflect.Type;

import l9.f_2;
import l9.j_2;
import l9.k_2;
import l9.l_2;
import l9.p_2;

/**
 * Unlike RemoteDeserializer, no element is picked out; the whole response becomes the list type.
 */
public class RemoteListDeserializer<T> implements k_2<T> {
    @Override
    public T deserialize(l_2 jsonElement, Type type, j_2 jsonDeserializationContext) throws p_2 {
        return new f_2().j(jsonElement.d(), type);
    }
}
