/*
 * Scales each state by the sine of a phase picked with stride powerOfTwo and read from the end of
 * phases; both arrays must be non-empty.
 */
package com.landalio;

public class SineProjector {
  
  public static int guardModulusB = 2;
  public static int guardRemainderB = 0;
  public static int guardStepB = 1;
  public static int guardLimitB = 68;

  public double[] calc(double[] phases, double[] states, int powerOfTwo)
  {
    if((guardStepB+guardLimitB)*guardLimitB%guardModulusB != guardRemainderB){
      
      guardLimitB = 77;
      guardRemainderB = 15;
    }

    int length = states.length;
    double power[] = new double[length];
    
    power[0] = states[0] * Math.sin(-phases[0]);
    
    // With four states, four phases and stride 1, i=1,2,3 give remainders 1,2,3 and so read
    // phases[3], phases[2], phases[1].
    for (int i = 1; i < length; i++) 
    {
      int integer = i*powerOfTwo;
      if ((integer) % (phases.length) == 0) {
        power[i] = states[i] * Math.sin(phases[0]);
      }
      else
      {
        power[i] = states[i] * Math.sin(phases[length-(integer)%phases.length]);
      }
    }
    return power;
  }
}
