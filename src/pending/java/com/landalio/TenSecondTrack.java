/*
 * Builds a LabeledValue with the number 10 and a label that StringDecoder.decodeShort derives from
 * two computed characters.
 */
package com.landalio;

public class TenSecondTrack  extends LabeledValue  {
  
  public TenSecondTrack()
  {
    
    super(StringDecoder.decodeShort("", (char)(ConstantProviderC.nextInt() ^ 0x695972d2), (char)(ConstantProviderD.nextInt() ^ 0xc3769702)), 10);
  }
}
