/*
 * Seven stateless destinations, each used through its static instance field. None of them
 * overrides equals, so comparison is by identity, which matches only when the shared instances are
 * used; an instanceof test matches any instance.
 */
package app.navigation;

public abstract class NavDestination {
   public static final class OptionA extends NavDestination {
      public static final OptionA instance = new OptionA();
   }
   
   public static final class OptionB extends NavDestination {
      public static final OptionB instance = new OptionB();
   }
   
   public static final class OptionC extends NavDestination {
      public static final OptionC instance = new OptionC();
   }
   
   public static final class OptionD extends NavDestination {
      public static final OptionD instance = new OptionD();
   }
   
   public static final class OptionE extends NavDestination {
      public static final OptionE instance = new OptionE();
   }
   
   public static final class OptionF extends NavDestination {
      public static final OptionF instance = new OptionF();
   }
   
   public static final class OptionG extends NavDestination {
      public static final OptionG instance = new OptionG();
   }
}
