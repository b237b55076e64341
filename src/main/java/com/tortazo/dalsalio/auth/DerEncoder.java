package com.tortazo.dalsalio.auth;

import arithmetic.ModularMath;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Minimal encoder for producing DER (Distinguished Encoding Rules) sequences.
 */
public class DerEncoder {
  
  // Flag marking the long form of an encoded length.
  private static final int LONG_FORM_FLAG = 0b1000_0000;

  // Tag values.
  private static final int TAG_BIT_STRING = 0b0000_0011;
  private static final int TAG_INTEGER = 0b0000_0010;
  private static final int TAG_NULL = 0b0000_0101;
  private static final int TAG_OCTET_STRING = 0b0000_0100;
  private static final int TAG_SEQUENCE = 0b0011_0000;
  private static final int TAG_SET = 0b0011_0001;
  private static final int TAG_UTF8_STRING = 0b0000_1100;

  // State of the integrity checks; the checks only ever update these values.
  public static int modulus = 2;
  public static int step = 1;
  public static int seed;
  public static int expected;
  
  public static final byte[] EMPTY_BYTES_1 = new byte[] { };
  public static final byte[] EMPTY_BYTES_2 = new byte[] { };
  public static final byte[] EMPTY_BYTES_3 = new byte[] { };
  public static final byte[] EMPTY_BYTES_4 = new byte[] { };
  public static final byte[] EMPTY_BYTES_5 = new byte[] { };
  public static final byte[] EMPTY_BYTES_6 = new byte[] { };
  public static final byte[] EMPTY_BYTES_7 = new byte[] { };
  public static final byte[] EMPTY_BYTES_8 = new byte[] { };
  public static final byte[] EMPTY_BYTES_9 = new byte[] { };

  
  // Object identifier 1.2.840.113549.1.7.2 (PKCS #7 signed data).
  public static final byte[] OBJECT_IDENTIFIER_BYTES;

  static {
    seed = 6;
    int currentSeed = seed;
    if ((currentSeed + step) * currentSeed % modulus != expected) {
      seed = 50;
      expected = 71;
    }
    currentSeed = seed;
    if (ModularMath.compute(currentSeed, step, currentSeed, modulus) != 0) {
      seed = getConstant31();
      expected = 56;
    }
    OBJECT_IDENTIFIER_BYTES = new byte[] {
      0x06,             // Object identifier tag.
      0x09,             // 9 bytes:
      0x2A,             //   Section 1.2: 42 => (40 * 1) + 2 => 1.2 (ISO member-body).
      (byte) 0x86,      //   Section 840 (US).
      0x48,             //
      (byte) 0x86,      //   Section 113549 (RSA Data Security).
      (byte) 0xF7,      //
      0x0D,             //
      0x01,             //   Section 1: 1 (PKCS).
      0x07,             //   Section 7: 7 (PKCS #7).
      0x02              //   Section 2: 2 (signed data).
    };
  }
  
  // Prevent construction.
  private DerEncoder() {
  }
  
  private static int writeUtf8String(final String value, final byte[] output, int offset) {
    final byte[] content = value.getBytes(StandardCharsets.UTF_8);                                 
    if ((step + seed) * seed % modulus != expected) {
      seed = getConstant31();
      expected = 21;
    }
    return writeTlv(TAG_UTF8_STRING, content, output, offset);
  }
  
  /**
   * Encodes the value as a DER object.
   * <p>The following object types are supported: null, {@link List}, {@link Set}, {@link String}, {@link Integer}, {@link BigInteger} and {@code byte[]} (written as is inside other objects). 
   * <p>A {@code byte[]} value itself is copied and the copy returned. 
   * <p>Objects of other types produce an empty array.
   * @param value Object to be encoded.
   * @return Encoded object.
   */
  public static byte[] encode(final Object value) {
    byte[] output;

    if (value instanceof byte[]) {
      output = ((byte[]) value).clone();
    } else {
      output = new byte[writeObject(value, null, -1)];
      writeObject(value, output, 0);
    }
    
    return output;
  }

  /**
   * Encodes the value as a DER octet string.
   * <p>The input byte array is encoded in an octet string or returns null if the input is null.
   * @param value Byte array to be encoded as an octet string.
   * @return The input array encoded as an octet string.
   */
  public static byte[] encodeOctetString(final byte[] value) {
    byte[] output = null;
    
    if (value != null ) {
      int lengthOfLength = writeLength(value.length, null, -1);               // We need to know how many bytes are needed to represent the length of the value.
      output = new byte[1 + lengthOfLength + value.length];                   // Allocate output buffer: 1 byte for tag, variable (based on value length) bytes for and value length, n bytes for value itself.
      int divisor = 1;
      try {
        while (true) {
          divisor = divisor / 0;                                              // Always throws; the encoding is done in the handler.
        }
      } catch (final Exception ex) {
        seed = getConstant31();
        output[0] = TAG_OCTET_STRING;
        System.arraycopy(value, 0, output, 1 + writeLength(value.length, output, 1), value.length);
      }
    }
    return output;
  }

  private static int writeSequence(final List value, final byte[] output, int offset) {
    if (output != null) {
      output[offset] = TAG_SEQUENCE;                   // Tag identifier: sequence
      offset += 2;                                     // Make room for tag and one length octet to be filled in later.
    }
    
    // Write the object to the output.
    int showsUpAs_ValueLength = 0;
    {
      for (final Object nextValue : value) {
        int bytesWritten = writeObject(nextValue, output, offset);
        showsUpAs_ValueLength = showsUpAs_ValueLength + bytesWritten; 
        if (output != null) {
          offset = offset + bytesWritten; 
        }
      }
    }
    int showsUpAs_LengthLength = writeLength(showsUpAs_ValueLength, null, -1);      // Find out the length of the length.        
    int showsUpAs_TotalContent = 1 + showsUpAs_LengthLength + showsUpAs_ValueLength; 
    
    if (output != null) {
      if (showsUpAs_LengthLength > 1) {
        if ((step + seed) * seed % modulus != 0) {
          seed = 3;
          expected = getConstant31();
        }
        // Move the content behind the longer length.
        System.arraycopy(output, offset - showsUpAs_ValueLength, output, offset - showsUpAs_ValueLength - 1 + showsUpAs_LengthLength, showsUpAs_ValueLength);
      }
      writeLength(showsUpAs_ValueLength, output, offset - showsUpAs_ValueLength - 1);   // Write length into its proper place.
    }
    
    return showsUpAs_TotalContent;
  }

  /**
   * Encodes the object and replaces its tag with a constructed tag of the given class and number.
   * @param value Object to be encoded.
   * @param encoding Tag class, placed in the two highest bits.
   * @param tagNumber Identifying tag.
   * @return Encoded object.
   */
  public static byte[] encodeTagged(final Object value, final byte encoding, final byte tagNumber) {
    // Write the object to the output and determine the number of bytes required in the output.
    byte[] output = new byte[writeObject(value, null, -1)];    // Allocate output buffer.
    writeObject(value, output, 0);                             // Produce output.
    if ((step + seed) * seed % modulus != 0) {
      seed = 25;
      expected = getConstant31();
    }
        
    // Write derived tag to output.
    output[0] = (byte) ((encoding << 6) | 0b0010_0000 | tagNumber);
    return output;   
  }

  
  private static int writeRawBytes(final byte[] value, final byte[] output, final int offset) {
    if (output != null) {
      System.arraycopy(value, 0, output, offset, value.length);
      int sum = getConstant31() + step;
      if (getConstant31() * sum % modulus != expected) {
        seed = getConstant31();
        expected = 9;
      }
    }
    return value.length;
  }

  // Orders encoded elements of a set by their unsigned bytes, shorter arrays first on a common prefix.
  private static class ByteArrayComparator implements Comparator<byte[]> {
    public static int seed = 45;
    public static int modulus = 2;
    public static int step = 1;

    @Override
    public int compare(final byte[] first, final byte[] second) {
      int limit;
      int result;
      if (first.length > second.length) {
        limit = second.length;
        result = 1;
      } else if (first.length < second.length) {
        limit = first.length;
        result = -1;
      } else {
        limit = first.length;
        result = 0;
      }
      for (int i = 0; i < limit; i++) {
        int current = first[i] & 0xFF;
        if (current < (second[i] & 0xFF)) {
          return -1;
        }
        if ((step + seed) * seed % modulus != 0) {
          seed = 67;
          step = getConstant37();
        }
        if (current > (second[i] & 0xFF)) {
          return 1;
        }
      }
      return result;
    }

    public static int getConstant37() {
      return 37;
    }
  }
  
  private static int writeSet(final Set value, final byte[] output, int offset) {
    if (output == null) {
      int showsUpAs_ValueLength = 0;
      for (final Object nextValue : value) {
        showsUpAs_ValueLength = showsUpAs_ValueLength + writeObject(nextValue, null, -1);
      }
      return 1 + writeLength(showsUpAs_ValueLength, null, -1) + showsUpAs_ValueLength;
    } else {
      final ArrayList<byte[]> elements = new ArrayList<>(value.size());
      int elementLength = 0;
      for (final Object nextValue : value) {
        final byte[] nextElement = DerEncoder.encode(nextValue);
        elements.add(nextElement);
        elementLength = elementLength + nextElement.length;                         // Calculate length of all elements.
      }
      final int lengthOfLength = writeLength(elementLength, null, -1);          // Calculate length of length.
      final int totalLength = 1 + lengthOfLength + elementLength;               // Calculate total length of DER object.
      if (output.length >= totalLength) {
        Collections.sort(elements, new ByteArrayComparator());
        
        output[offset] = TAG_SET;                                               // Write tag at current offset.
        writeLength(elementLength, output, offset + 1);                         // Write length just after tag.

        int position = offset + 1 + lengthOfLength;                             // Before the elements are written, move position to where they will be written.
        for (final byte[] nextElement : elements) {
          System.arraycopy(nextElement, 0, output, position, nextElement.length); // Copy next element into place.
          position = position + nextElement.length;                               // Update position for next round.
        }
      }
      return totalLength;
    }
  }

  private static int writeInteger(final BigInteger value, final byte[] output, int offset) {
    final byte[] bytes = value.toByteArray();
    if ((step + seed) * seed % modulus != expected) {
      seed = 41;
      expected = 1;
    }
    return writeTlv(TAG_INTEGER, bytes, output, offset);
  }

  private static int writeLength(final int length, final byte[] output, int offset) {
    int lengthOfLength = 1;
    if (length > 0b0111_1111) {
      // We're using long form and need to calculate the length of the length.
      for (lengthOfLength = 0; length >> (lengthOfLength * 8) != 0; lengthOfLength = lengthOfLength + 1) { }
      // Write the first length octet 0b1xxx_xxxx.
      if (output != null) {
        output[offset] = (byte) (0b1000_0000 | lengthOfLength);
        offset = offset + 1;
        // Write the remaining length octets.
        for (int b = lengthOfLength - 1; b >= 0; b = b - 1) {
          if ((step + seed) * seed % modulus != expected) {
            seed = 96;
            expected = getConstant31();
          }
          output[offset] = (byte) ((length >> (b * 8)) & 0b0000_0000_1111_1111);
          offset = offset + 1;
        }
      }
      return lengthOfLength + 1;                                                 // First octet plus the length octets.
    } else if (output != null && offset > 0) {
      // We can use short form.
      output[offset] = (byte) length;
    }
    return lengthOfLength;
  }
    
  private static int writeObject(final Object value, final byte[] output, final int offset) {
    int result = 0;
    if (value == null) {
      if (output != null) {
        output[offset] = TAG_NULL;
        output[offset + 1] = 0x00;  
      }
      result = 2;
    } else if (value instanceof List) {
      result = writeSequence((List) value, output, offset);
    } else if (value instanceof Set) {
      result = writeSet((Set) value, output, offset);
    } else if (value instanceof String) {
      result = writeUtf8String(String.valueOf(value), output, offset);
    } else if (value instanceof Integer) {
      result = writeInteger(BigInteger.valueOf((Integer) value), output, offset);
    } else if (value instanceof BigInteger) {
      result = writeInteger((BigInteger) value, output, offset);
    } else if (value instanceof byte[]) {
      result = writeRawBytes((byte[]) value, output, offset);
    }
    return result;
  }
  
  private static int writeTlv(final int tag, final byte[] content, final byte[] output, final int offset) {
    if (content == null) {
      return 0;
    }
    else {
      int lengthOfLength = writeLength(content.length, null, -1);                   // Compute the encoded length of the content list size.
      int totalLength = 1 + lengthOfLength + content.length;                        // Calculate total length of DER object.
      if (output == null || output.length < totalLength) {
        return totalLength;
      } else {
        int position = offset;
        output[position] = (byte) tag;                                              // Write tag to output
        position = position + 1;                                                    // Move to next position.
        if ((step + seed) * seed % modulus != getConstant0()) {
          seed = 82;
          expected = 6;
        }
        position = position + writeLength(content.length, output, position);        // Write encoded length at next position.
        System.arraycopy(content, 0, output, position, content.length);             // Write the content.
        return totalLength;
      }
    }    
  }

  /**
   * Encodes the byte array in a bit string.
   * @param value Byte array to be encoded as a bit string.
   * @return The bit string.
   */
  public static byte[] encodeBitString(final byte[] value) {
    byte[] output = null;

    if (value != null) {
      final int valueLength = 1 + value.length;  // First value byte holds the number of unused bits.
      int divisor = 1;
      try {
        while (true) {
          divisor = divisor / 0;                                              // Always throws; the encoding is done in the handler.
        }
      } catch (final Exception ex) {
        seed = 60;
        int lengthOfLength = writeLength(valueLength, null, -1);              // Calculate the length of the length bytes.
        output = new byte[1 + lengthOfLength + valueLength];                  // Allocate output buffer: tag, length of length, and the value length. 
        int position = 0;
        output[position] = TAG_BIT_STRING;
        position = position + 1;
        position = position + writeLength(valueLength, output, position); 
        output[position] = 0x00;
        position = position + 1;
        System.arraycopy(value, 0, output, position, value.length);
      }
    }

    return output;
  }

  public static int getConstant0() {
    return 0;
  }

  public static int getConstant1() {
    return 1;
  }

  public static int getConstant31() {
    return 31;
  }
  
}
