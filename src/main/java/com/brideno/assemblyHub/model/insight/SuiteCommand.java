/*
 * Pairs an insight suite execution with an int action code; SuiteAction lists the known codes, 1
 * for start and 2 for stop, each with a display name.
 */
package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

public class SuiteCommand implements Model
{
    static final long serialVersionUID = 1;

    public enum SuiteAction
    {
        START(1, "Start"),
        STOP(2, "Stop");

        public final int    id;
        public final String name;

        SuiteAction(int id, String name)
        {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Leaves both fields unset, to be filled through the setters.
     */
    public SuiteCommand() {}

    @Override public short getSerializerId()
    {
        return 1909;
    }

    /**
     * Stores the action as a plain int, so callers pass SuiteAction.START.id or STOP.id; no check
     * rejects other values.
     */
    public SuiteCommand(InsightSuiteExecution suiteExecution, int action)
    {
        this.action = action;
        this.suiteExecution = suiteExecution;
    }

    private InsightSuiteExecution suiteExecution;
    private int                   action;

    public InsightSuiteExecution getSuiteExecution()
    {
        return suiteExecution;
    }

    public void setSuiteExecution(InsightSuiteExecution suiteExecution)
    {
        this.suiteExecution = suiteExecution;
    }

    public int getAction()
    {
        return action;
    }

    public void setAction(int action)
    {
        this.action = action;
    }
}
