/*
 * Holds the outcome of a help search: the query text, its list of words, and the matching help
 * categories, entries and pointers. Every accessor stores or returns the reference it is given, so
 * list contents are shared with the caller, and a list never set stays null.
 */
package com.brideno.assemblyHub.model.help;

import com.brideno.model.Model;

import java.util.List;

public class SearchResponse implements Model
{
    private int id;
    private String originalQuery;
    private List<String> wordList;

    /**
     * The three result lists are independent; nothing here links an entry or pointer to a
     * category.
     */
    private List<HelpCategory> categoryList;
    private List<HelpEntry> entryList;
    private List<HelpPointer> pointerList;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getOriginalQuery()
    {
        return originalQuery;
    }

    public void setOriginalQuery(String originalQuery)
    {
        this.originalQuery = originalQuery;
    }

    public List<String> getWordList()
    {
        return wordList;
    }

    public void setWordList(List<String> wordList)
    {
        this.wordList = wordList;
    }

    public List<HelpCategory> getCategoryList()
    {
        return categoryList;
    }

    public void setCategoryList(List<HelpCategory> categoryList)
    {
        this.categoryList = categoryList;
    }

    public List<HelpEntry> getEntryList()
    {
        return entryList;
    }

    public void setEntryList(List<HelpEntry> entryList)
    {
        this.entryList = entryList;
    }

    public List<HelpPointer> getPointerList()
    {
        return pointerList;
    }

    public void setPointerList(List<HelpPointer> pointerList)
    {
        this.pointerList = pointerList;
    }
}
