/*
 * Serializable bean holding one signature byte array; the setter keeps the caller's array itself,
 * so later edits to it show through the getter.
 */
package commonobject;

import java.io.Serializable;

public class SignResponse
    implements Serializable
{
    private byte signValue[];

    public SignResponse()
    {
    }

    public void setSignValue(byte signValue[])
    {
        this.signValue = signValue;
    }

    public byte[] getSignValue()
    {
        return signValue;
    }
}
