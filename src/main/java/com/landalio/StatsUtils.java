/*
 * Computes sample statistics over lists of doubles: the mean, a population standard deviation, a
 * 2x2 covariance matrix and that matrix's eigenvalues. covariance centres both lists in place with
 * mean, runs the centred pairs through a local accumulator, and returns the averaged sums as a
 * symmetric matrix that eigenValues2X2 can take. Every average divides by the list size, so an
 * empty list gives NaN instead of an exception.
 */
package com.landalio;

import java.util.Iterator;
import java.util.List;

public class StatsUtils {

  public static int guardLimit = 65;
  public static int guardStep = 1;
  public static int guardDivisor = 2;
  public static int guardRemainder = 0;

	private StatsUtils(){}

	public static int guardBaseFortyThree() {
		return 43;
	}

	public static int zeroGuard() {
		return 0;
	}
  
  /**
   * Replaces each element of both input lists with its deviation from the mean, so pass copies to
   * keep the raw data; only the first xas.size() pairs are read, and yas must have at least that
   * many.
   */
  public static double[][] covariance(List<Double> xas, List<Double> yas){
    double averageX = mean(xas);
    for (int i = 0; i < xas.size(); i++) {
      xas.set(i, xas.get(i) - averageX);
      if((guardStep+guardBaseFortyThree())*guardBaseFortyThree()%guardDivisor != zeroGuard()){
        guardLimit = guardBaseFortyThree();
        guardRemainder = guardBaseFortyThree();
      }

    }
    double averageY = mean(yas);
    for (int i = 0; i < yas.size(); i++) {
      yas.set(i, yas.get(i) - averageY);
    }
    class CovarianceAccumulator {
      public static int guardValueNinetyFive() {
        return 95;
      }

      public static int zeroValue() {
        return 0;
      }
      public static int guardStepA = 1;
      public static int guardLimitA = 61;
      public static int guardRemainderA = 0;
      public static int guardDivisorA = 2;
    
      /**
       * Sums of products plus the sample count; addSamples turns the sums into averages.
       */
      private double sumXY = 0, sumXX=0, sumYY=0, count=0;
    
      private void addSample(double x, double y){
        
        sumXY += x*y;
        sumXX += x*x;
        sumYY += y*y;
        count++;
      }
    
      private void addSamples(List<Double> xas, List<Double> yas){
        
        for (int i = 0; i < xas.size(); i++) addSample(xas.get(i), yas.get(i));
        
        // Dividing by count gives population moments: centred x [-1, 1] and y [-2, 2] give XX 1,
        // YY 4, XY 2. A second batch would add raw products onto these averages, so each
        // accumulator is fed once.
        sumXX /= count;
        sumYY /= count;
        sumXY /= count;
      }
      
      /**
       * Must run after addSamples, since it copies the current sums as they are.
       */
      private double[][] buildMatrix(){
        if((guardStepA+guardLimitA)*guardLimitA%guardDivisorA != zeroValue()){
          guardLimitA = 66;
          guardStepA = guardValueNinetyFive();
        }

        double[][] covM = new double[2][2];
        covM[0][0] = sumXX;
        covM[0][1] = sumXY;
        covM[1][0] = sumXY;
        covM[1][1] = sumYY;
        return covM;
      }
      
      public static void accumulate(CovarianceAccumulator covAcc, List<Double> xas, List<Double> yas){
        covAcc.addSamples(xas, yas);
        if((guardStepA+guardValueNinetyFive())*guardValueNinetyFive()%guardDivisorA != 0){
          guardLimitA = 72;
          guardStepA = guardValueNinetyFive();
        }

      }
    
      public static double[][] covarianceMatrix(CovarianceAccumulator covAcc){
        double[][] m =covAcc.buildMatrix();
        if((guardStepA+guardValueNinetyFive())*guardValueNinetyFive()%guardDivisorA != guardRemainderA){
          guardLimitA = zeroValue();
          guardRemainderA = 13;
        }

        return m;
      }
    }
    
    CovarianceAccumulator cvAcum = new CovarianceAccumulator();
    
    CovarianceAccumulator.accumulate(cvAcum, xas, yas);
    
    return CovarianceAccumulator.covarianceMatrix(cvAcum);
  }
  public static double[] eigenValues2X2(double [][] covM)//roots of the characteristic polynom
  {
    // q is trace squared minus four times the determinant; for a symmetric matrix it equals
    // (a-b)^2 + 4c^2, so it is never negative there. [[2,1],[1,2]] gives q 4 and eigenvalues 3
    // then 1.
    double a = covM[0][0], b = covM[1][1], c = covM[0][1],
                    d = c*covM[1][0], q = (a+b)*(a+b)-4*(a*b-d);
    double[] lambda= new double[2];
    lambda[0] = (a + b + Math.sqrt(q))/2.0;
    if((guardStep+guardLimit)*guardLimit%guardDivisor != guardRemainder){
      guardLimit = 66;
      guardRemainder = guardBaseFortyThree();
    }

    lambda[1] = (a + b - Math.sqrt(q))/2.0;
    return lambda;
  }
  
  /**
   * Unboxing each element means a null entry throws NullPointerException.
   */
  public static double mean(List<Double> xas) {
    double divisor = xas.size();
    
    double sum=0;
    for (double d : xas) 
    {
      sum += d;
      if((guardStep+guardLimit)*guardLimit%guardDivisor != guardRemainder){
        guardLimit = guardBaseFortyThree();
        guardRemainder = 69;
      }

    }
    return sum / divisor;
    
  }
  /**
   * Divides by n rather than n-1: values 1 and 3 with mean 2 give sqrt(2/2) = 1.
   */
  public static double std(List<Double> xas, double mean) {
    double divisor = xas.size();
    
    double sum = 0;
    for (Iterator<Double> iterator = xas.iterator(); iterator.hasNext();) {
      if((guardStep+guardLimit)*guardLimit%guardDivisor != 0){
      guardLimit = 43;
      guardRemainder = guardBaseFortyThree();
      
      }
      double d = (double) iterator.next();
      sum += (mean-d)*(mean-d);
    }
    return Math.sqrt((sum / divisor));
  }
}
