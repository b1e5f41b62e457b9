/*
 * Process-wide singleton that hands out counter values, holds a seed and a session key, and
 * compares identifiable objects by their alchemy id and seed pair. The comparison methods use
 * other rules when any id or seed is 0.
 */
package com.brideno.model;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class AlchemyID {

    private static final AlchemyID singleton = new AlchemyID();

    /**
     * Matches the seed.id text built by AlchemyIDContainer.toString and Identifiable.getKey: 7.42
     * gives group 1 = 7 and group 2 = 42. Either digit run may be empty, so a lone dot also
     * matches.
     */
    public static Pattern ALCHEMY_ID = Pattern.compile("(\\d*)\\.(\\d*)");

    public static Pattern ALCHEMY_DATA_SOURCE_ID = Pattern.compile("(\\d*)\\.(\\d*)");

    /**
     * Two such pairs joined by a dash, e.g. 7.42-7.43 gives four digit groups.
     */
    public static Pattern ALCHEMY_DATA_TABLE_ID = Pattern.compile("(\\d*)\\.(\\d*)-(\\d*)\\.(\\d*)");

    /**
     * Adds a dash and a free-text tail as group 5.
     */
    public static Pattern ALCHEMY_DATA_FIELD_ID = Pattern.compile("(\\d*)\\.(\\d*)-(\\d*)\\.(\\d*)-(.*)");

    private int seed;
    private String sessionKey;

    private final Random numberGenerator = new Random();

    /**
     * Starts at a random value from 0 to 4095, so the first nextVal returns 1 to 4096 and the
     * numbers differ between runs.
     */
    private final AtomicInteger index = new AtomicInteger(numberGenerator.nextInt(4096));

    private AlchemyID(){
    }

    public static final AlchemyID instance(){
        return singleton;
    }

    public void setSeed(final int seed){
        this.seed = seed;
    }

    public int getSeed(){
        return seed;
    }

    /**
     * Returns the counter plus one; past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
     */
    public synchronized int nextVal(){

        return index.incrementAndGet();
    }

    /**
     * Objects of different classes, or that are not Identifiable, are never equal. When both
     * alchemy ids are 0 the result is reference identity; otherwise the pair goes to
     * is(Identifiable, Identifiable).
     */
    public boolean equals(final Object first, final Object second){

        if(first == null || second == null){
            return false;
        }

        if(!first.getClass().equals(second.getClass()) || !(first instanceof Identifiable) || !(second instanceof Identifiable)){
            return false;
        }

        if(((Identifiable) first).getAlchemyId() == 0 && ((Identifiable) second).getAlchemyId() == 0){

            if(((Identifiable) first).getAlchemyId() != 0){
                return ((Identifiable) first).getAlchemyId() == ((Identifiable) second).getAlchemyId();
            } else {
                return first == second;
            }
        } else {
            return instance().is((Identifiable) first, (Identifiable) second);
        }
    }

    public boolean is(final Identifiable first, final Identifiable second){

        if(first == null || second == null){
            return false;
        }

        // Alchemy id and seed decide only when all four values are nonzero. For example, ids 5 and
        // 5 with seeds 3 and 0 fall through to comparing getId.
        if(first.getAlchemyId() != 0 && second.getAlchemyId() != 0 && first.getAlchemySeed() != 0 && second.getAlchemySeed() != 0){
            return first.getAlchemyId() == second.getAlchemyId() && first.getAlchemySeed() == second.getAlchemySeed();
        } else {
            return first.getId() == second.getId();
        }

    }

    public boolean is(final Identifiable first, final AlchemyIDContainer second){

        if(first == null || second == null){
            return false;

        }

        // A zero id or seed on either side gives false, with no getId fallback.
        if(first.getAlchemyId() != 0 && second.getAlchemyId() != 0 && first.getAlchemySeed() != 0 && second.getAlchemySeed() != 0){
            return first.getAlchemyId() == second.getAlchemyId() && first.getAlchemySeed() == second.getAlchemySeed();

        }
        else {
            return false;
        }

    }

    public boolean is(final AlchemyIDContainer first, final AlchemyIDContainer second){

        if(first == null || second == null){
            return false;

        }

        if(first.getAlchemyId() != 0 && second.getAlchemyId() != 0 && first.getAlchemySeed() != 0 && second.getAlchemySeed() != 0){
            return first.getAlchemyId() == second.getAlchemyId() && first.getAlchemySeed() == second.getAlchemySeed();

        }
        else {
            return false;
        }

    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
