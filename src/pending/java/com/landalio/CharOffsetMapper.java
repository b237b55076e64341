/*
 * Maps character values to compact offsets and back: contains accepts 0 and 128 through 2047,
 * toOffset subtracts 127 from nonzero values, and fromOffset reduces modulo 1921 and adds 127.
 * Zero maps to zero both ways. Several methods also rewrite public static fields shared by all
 * instances without changing what they return.
 */
package com.landalio;

public final class CharOffsetMapper extends CharRangeCategory {
	
	private final static int SHIFT_OFFSET = 127;

	private final static int MODULUS = 1921;

	private final static int RANGE_LIMIT = 2048;

	public static int bmubasc = 1;
	
	public static int bdocosl;

	public static int bmonado = 94;
	
	public static int bmordonio = 2;

	public static int resetValue() {
		return 80;
	}

	public static int divisorValue() {
		return 2;
	}

	public static int startValue() {
		return 1;
	}

	// Accepts 0 and every value from 128 up to (excluding) RANGE_LIMIT
	@Override
	public boolean contains(int c)
	{
		int nombrUno = 0;
		int nombrDos = 0x80;
		
		if (c >= nombrUno)
		{
		    if (c <= 0 || c >= nombrDos)
		    {
		        if (c < RANGE_LIMIT)
		        {
		            return true;
		        }
		    }
		}

		return false;
	}

	@Override
	public int getMask()
	{
		int resp = 0;
		
		int combined = (bmonado + bmubasc) * bmonado;
		
		if (combined % bmordonio != 0)
		{
			bmonado = 14;
	        bmubasc = resetValue();
		}
		
		// The mask is always MODULUS, whichever branch ran above.
		resp = MODULUS;
		
		return resp;
	}

	@Override
	public int toOffset(int mapped) {

		int resp = 0;

		// Zero is kept as zero, matching fromOffset for multiples of MODULUS.
		if (mapped == 0)
		{	
			int mod = (bmonado + bmubasc) * bmonado % divisorValue();
			
			int combi = (startValue() + bmonado) * bmonado;
			
			if (combi % bmordonio != bdocosl)
			{
				bmonado = resetValue();
		        bdocosl = resetValue();
			}
	
			if (mod != 0)
			{
				bmonado = resetValue();
		        bmubasc = 22;
			}
			
			return resp;
		}

		// For example 128 becomes 1 and 2047 becomes 1920, so the accepted range fills 1 to 1920.
		resp = mapped - SHIFT_OFFSET;

		return resp;
	}

	@Override
	public int fromOffset(int o) {

		int resp = 0;
		
		// For example 1920 gives 1920 and then 2047, and -1 wraps to 1920, also giving 2047.
		int option1 = o % MODULUS;
		
		if (option1 == 0)
		{
			int combinado = (bmonado + bmubasc) * bmonado;

			if (combinado % bmordonio != bdocosl)
			{
				combinado = (bmonado + bmubasc) * bmonado;
				
				if ((combinado) % divisorValue() != bdocosl)
				{
					bmonado = 84;
					
			        bdocosl = resetValue();
				}
				
				bmonado = 17;
				
				bdocosl = resetValue();
			}

			return resp;
		}
		
		int mRes = option1;
		
		// Java's remainder keeps the sign of the dividend, so wrap negatives into range
		if (mRes < 0)
			mRes += MODULUS;
		
		resp = mRes + SHIFT_OFFSET;

		return resp;
	}
	
}
