/*
 * Orders AgentInfo objects by a "last, first" name key using String.compareTo, which is
 * case-sensitive: "Smith, Anne" comes before "Smith, Bob". Each call prints both keys and
 * overwrites the fields.
 */
package obnolin;

import java.util.Comparator;

class AgentNameComparator implements Comparator {

    int lastCompare;
    AgentInfo first;
    AgentInfo second;
    String firstKey;
    String secondKey;

    public AgentNameComparator() {

    }

    @Override
    public int compare(Object o1, Object o2) {
        first = (AgentInfo) o1;
        second = (AgentInfo) o2;
        firstKey = first.getLastName() + ", " + first.getFirstName();
        secondKey = second.getLastName() + ", " + second.getFirstName();
        System.out.println(firstKey + "-------------------" + secondKey);
        lastCompare = firstKey.compareTo(secondKey);
        return lastCompare;

    }
}
