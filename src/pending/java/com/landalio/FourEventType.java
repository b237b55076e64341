/*
 * Builds a LabeledValue with the number 4 and a label that StringDecoder.decodeShort derives from
 * two computed characters.
 */
package com.landalio;

public class FourEventType  extends LabeledValue  {
  
  public FourEventType()
  {
    
    super(StringDecoder.decodeShort("", (char)(ConstantProviderD.nextInt() ^ 0xc37697ac), (char)(ConstantProviderB.getSeed() ^ 0xd7fcef8)), 4);
  }
}
