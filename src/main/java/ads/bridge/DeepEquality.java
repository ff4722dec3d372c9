/*
 * Reflection-based deep equality: deepEquals picks a class common to both objects, then walks that
 * class and each superclass in turn, comparing their declared fields through compareFields. Each
 * field value goes to compareElements, which compares arrays element by element (recursing for
 * object arrays) and everything else with equals. The outcome builds up in the instance flag
 * equal, which starts true; once it is false, every later comparison returns at once. A
 * thread-local set of key pairs records which object pairs are having their fields compared right
 * now, so re-entry for the same pair on the same thread, for example through an equals method that
 * calls deepEquals, is skipped instead of looping.
 */
package ads.bridge;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.builder.EqualsExclude;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public final class DeepEquality {
   /**
    * Per-thread set of (left, right) key pairs built by pairKey for comparisons in progress;
    * compareFields creates it when absent and removeVisited clears it from the thread once it
    * empties.
    */
   public static final ThreadLocal<Set<Pair<IdentityKey, IdentityKey>>> visited = new ThreadLocal();
   /**
    * Running result. Every check runs only while it is true, so the first mismatch sticks and ends
    * the remaining comparisons.
    */
   public boolean equal = true;
   /**
    * Field names that compareFields skips; null means nothing is skipped, because
    * ArrayUtils.contains returns false for a null array.
    */
   public String[] ignoredFields = null;
   /**
    * Classes compared with their own equals instead of field by field; the constructor seeds it
    * with String only.
    */
   public final ArrayList knownTypes = new ArrayList();

   public DeepEquality() {
      this.knownTypes.add(String.class);
   }

   /**
    * Compares two values and folds the outcome into equal. The same reference, including both
    * null, leaves equal untouched; exactly one null sets it false. Arrays must have the exact same
    * runtime class, so int[] against long[], or String[] against Object[], fails. Primitive arrays
    * are compared by length first, then element by element, stopping at the first mismatch. Any
    * other array recurses per element, and non-arrays use lhs.equals(rhs).
    */
   public final void compareElements(Object lhs, Object rhs) {
      if(this.equal && lhs != rhs) {
         if(lhs != null && rhs != null) {
            int index;
            if(lhs.getClass().isArray()) {
               if(lhs.getClass() != rhs.getClass()) {
                  this.equal = false;
               } else {
                  if(lhs instanceof long[]) {
                     long[] left = (long[])lhs;
                     long[] right = (long[])rhs;
                     if(this.equal && left != right) {
                        if(left.length != right.length) {
                           this.equal = false;
                        } else {
                           for(index = 0; index < left.length && this.equal; ++index) {
                              long leftValue = left[index];
                              long rightValue = right[index];
                              if(this.equal) {
                                 this.equal = leftValue == rightValue;
                              }
                           }
                        }
                     }
                  } else if(lhs instanceof int[]) {
                     int[] left = (int[])lhs;
                     int[] right = (int[])rhs;
                     if(this.equal && left != right) {
                        if(left.length != right.length) {
                           this.equal = false;
                        } else {
                           for(index = 0; index < left.length && this.equal; ++index) {
                              int leftValue = left[index];
                              int rightValue = right[index];
                              if(this.equal) {
                                 this.equal = leftValue == rightValue;
                              }
                           }
                        }
                     }
                  } else {
                     if(lhs instanceof short[]) {
                        short[] left = (short[])lhs;
                        short[] right = (short[])rhs;
                        if(this.equal && left != right) {
                           if(left.length != right.length) {
                              this.equal = false;
                           } else {
                              for(index = 0; index < left.length && this.equal; ++index) {
                                 short leftValue = left[index];
                                 short rightValue = right[index];
                                 if(this.equal) {
                                    this.equal = leftValue == rightValue;
                                 }
                              }
                           }
                        }
                     } else {
                        if(lhs instanceof char[]) {
                           char[] left = (char[])lhs;
                           char[] right = (char[])rhs;
                           if(this.equal && left != right) {
                              if(left.length != right.length) {
                                 this.equal = false;
                              } else {
                                 for(index = 0; index < left.length && this.equal; ++index) {
                                    char leftValue = left[index];
                                    char rightValue = right[index];
                                    if(this.equal) {
                                       this.equal = leftValue == rightValue;
                                    }
                                 }
                              }
                           }
                        } else {
                           if(lhs instanceof byte[]) {
                              byte[] left = (byte[])lhs;
                              byte[] right = (byte[])rhs;
                              if(this.equal && left != right) {
                                 if(left.length != right.length) {
                                    this.equal = false;
                                 } else {
                                    for(index = 0; index < left.length && this.equal; ++index) {
                                       byte leftValue = left[index];
                                       byte rightValue = right[index];
                                       if(this.equal) {
                                          this.equal = leftValue == rightValue;
                                       }
                                    }
                                 }
                              }
                           } else if(lhs instanceof double[]) {
                              // Doubles are compared by the bit patterns from doubleToLongBits, so
                              // NaN matches NaN while 0.0 and -0.0 differ, unlike with ==.
                              double[] left = (double[])lhs;
                              double[] right = (double[])rhs;
                              if(this.equal && left != right) {
                                 if(left.length != right.length) {
                                    this.equal = false;
                                 } else {
                                    for(index = 0; index < left.length && this.equal; ++index) {
                                       double leftValue = left[index];
                                       double rightValue = right[index];
                                       long leftBits = Double.doubleToLongBits(leftValue);
                                       long rightBits = Double.doubleToLongBits(rightValue);
                                       if(this.equal) {
                                          this.equal = leftBits == rightBits;
                                       }
                                    }
                                 }
                              }
                           } else if(lhs instanceof float[]) {
                              // Floats follow the same rule through floatToIntBits: NaN equals
                              // NaN, and 0.0f differs from -0.0f.
                              float[] left = (float[])lhs;
                              float[] right = (float[])rhs;
                              if(this.equal && left != right) {
                                 if(left.length != right.length) {
                                    this.equal = false;
                                 } else {
                                    for(index = 0; index < left.length && this.equal; ++index) {
                                       float leftValue = left[index];
                                       float rightValue = right[index];
                                       int leftBits = Float.floatToIntBits(leftValue);
                                       int rightBits = Float.floatToIntBits(rightValue);
                                       if(this.equal) {
                                          this.equal = leftBits == rightBits;
                                       }
                                    }
                                 }
                              }
                           } else if(lhs instanceof boolean[]) {
                              boolean[] left = (boolean[])lhs;
                              boolean[] right = (boolean[])rhs;
                              if(this.equal && left != right) {
                                 if(left.length != right.length) {
                                    this.equal = false;
                                 } else {
                                    for(index = 0; index < left.length && this.equal; ++index) {
                                       boolean leftValue = left[index];
                                       boolean rightValue = right[index];
                                       if(this.equal) {
                                          this.equal = leftValue == rightValue;
                                       }
                                    }
                                 }
                              }
                           } else {
                              // Every remaining array class is an object array. Each element pair
                              // goes back through compareElements, so nested arrays are compared
                              // deeply while other elements use their equals.
                              Object[] left = (Object[])lhs;
                              Object[] right = (Object[])rhs;
                              if(this.equal && left != right) {
                                 if(left.length != right.length) {
                                    this.equal = false;
                                 } else {
                                    for(index = 0; index < left.length && this.equal; ++index) {
                                       compareElements(left[index], right[index]);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               // Non-array values rely on their own equals; their fields are not walked here.
               this.equal = lhs.equals(rhs);
            }
         } else {
            // Exactly one side is null.
            this.equal = false;
         }
      }
   }

   /**
    * Compares only the fields declared directly on type, not inherited ones; both objects must be
    * instances of type, or Field.get throws IllegalArgumentException. A field is skipped when its
    * name is in ignoredFields or contains '$', or when it is transient, static or annotated with
    * EqualsExclude. The pair stays registered in the thread's visited set for the whole call and
    * is removed in finally, even if a comparison throws.
    */
   public final void compareFields(Object lhs, Object rhs, Class<?> type) {
      Set<Pair<IdentityKey, IdentityKey>> pairs = getVisited();
      Pair<IdentityKey, IdentityKey> pair = pairKey(lhs, rhs);
      ImmutablePair<?, ?> fixedPair = (ImmutablePair<?, ?>) pair;
      Object right = fixedPair.right;
      Object left = fixedPair.left;
      // The reversed pair is checked as well, so comparing (b, a) while (a, b) is in progress is
      // also skipped.
      ImmutablePair<Object, Object> swapped = new ImmutablePair<>(right, left);
      // pairs already under comparison are skipped to stop cycles
      if(pairs != null && (pairs.contains(pair) || pairs.contains(swapped))) {
         return;
      }

      try {
         // Fetched again and created if missing, because the first call on a thread finds no set.
         Set<Pair<IdentityKey, IdentityKey>> current = getVisited();
         if(current == null) {
            current = new HashSet<>();
            visited.set(current);
         }

         current.add(pairKey(lhs, rhs));
         Field[] fields = type.getDeclaredFields();
         // Opens private fields to reading; the catch below then treats IllegalAccessException as
         // unexpected and raises InternalError.
         AccessibleObject.setAccessible(fields, true);

         // The loop stops as soon as a field mismatch sets equal to false.
         for(int i = 0; i < fields.length && this.equal; ++i) {
            Field field = fields[i];
            if(!ArrayUtils.contains(this.ignoredFields, field.getName()) && !field.getName().contains("$") && !Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(EqualsExclude.class)) {
               try {
                  compareElements(field.get(lhs), field.get(rhs));
               } catch (IllegalAccessException e) {
                  throw new InternalError("Unexpected IllegalAccessException");
               }
            }
         }
      } finally {
         // Unregisters the pair. When the set empties, the thread-local itself is cleared.
         removeVisited(lhs, rhs);
      }
   }

   /**
    * Returns this thread's in-progress set, or null when none has been created or the last one was
    * cleared.
    */
   public static Set<Pair<IdentityKey, IdentityKey>> getVisited() {
      return visited.get();
   }

   /**
    * Wraps each side in an IdentityKey and pairs them in (left, right) order; compareFields casts
    * the result to ImmutablePair.
    */
   public static Pair<IdentityKey, IdentityKey> pairKey(Object lhs, Object rhs) {
      IdentityKey leftKey = new IdentityKey(lhs);
      IdentityKey rightKey = new IdentityKey(rhs);
      return new ImmutablePair<>(leftKey, rightKey);
   }

   /**
    * Entry point: the same reference is equal and a single null is not. Otherwise it picks the
    * more specific of the two classes when one object is an instance of the other's class, and
    * fails at once for unrelated classes. For example, with A declaring int x and subclass B
    * adding int y, comparing an A with a B picks B; reading y from the A throws
    * IllegalArgumentException, which is caught and yields false. If B declared no fields, only A's
    * x would be compared and the result could be true.
    */
   public static boolean deepEquals(Object lhs, Object rhs, String... excludedFields) {
      boolean result;
      if(lhs == rhs) {
         result = true;
      } else if(lhs == null || rhs == null) {
         result = false;
      } else {
         DeepEquality builder = new DeepEquality();
         builder.ignoredFields = excludedFields;
         if(builder.equal && lhs != rhs) {
            Class lhsClass = lhs.getClass();
            Class rhsClass = rhs.getClass();
            Class testClass;
            if(lhsClass.isInstance(rhs)) {
               if(!rhsClass.isInstance(lhs)) {
                  testClass = rhsClass;
               } else {
                  testClass = lhsClass;
               }
            } else if(rhsClass.isInstance(lhs)) {
               if(lhsClass.isInstance(rhs)) {
                  testClass = rhsClass;
               } else {
                  testClass = lhsClass;
               }
            } else {
               // unrelated classes are never equal
               testClass = null;
            }

            if(testClass == null) {
               builder.equal = false;
            } else {
               try {
                  // Arrays go straight to compareElements, which demands identical array classes.
                  if(testClass.isArray()) {
                     builder.compareElements(lhs, rhs);
                  } else if(!builder.knownTypes.contains(lhsClass) && !builder.knownTypes.contains(rhsClass)) {
                     do {
                        builder.compareFields(lhs, rhs, testClass);
                        // The topmost class is compared too; the loop ends only once getSuperclass
                        // returns null.
                        if(testClass.getSuperclass() == null) {
                           break;
                        }

                        testClass = testClass.getSuperclass();
                     } while(true);
                  } else {
                     // A String on either side is compared with equals.
                     builder.equal = lhs.equals(rhs);
                  }
               } catch (IllegalArgumentException e) {
                  builder.equal = false;
               }
            }
         }

         result = builder.equal;
      }

      return result;
   }

   /**
    * Removes one pair and drops the thread-local once the set is empty, so the next compareFields
    * on this thread starts from null.
    */
   public static void removeVisited(Object lhs, Object rhs) {
      Set<Pair<IdentityKey, IdentityKey>> pairs = getVisited();
      if(pairs != null) {
         pairs.remove(pairKey(lhs, rhs));
         if(pairs.isEmpty()) {
            visited.remove();
         }

      }
   }
}
