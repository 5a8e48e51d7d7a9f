/*
 * Bean wrapping a single list of LeftMenuChildModel items under the PrintMenu property. The list
 * is stored and returned as the same reference, and toString embeds the list's own string form.
 */
package com.brilerio.android.nativepartnerapp.model;

import java.util.List;

public class LefetMenuModelParent
{
    private List<LeftMenuChildModel> PrintMenu;

    public List<LeftMenuChildModel> getPrintMenu ()
    {
        return PrintMenu;
    }

    public void setPrintMenu (List<LeftMenuChildModel> PrintMenu)
    {
        this.PrintMenu = PrintMenu;
    }

    @Override
    public String toString()
    {
        // Prints "null" for the list when it was never set.
        return "ClassPojo [PrintMenu = "+getPrintMenu()+"]";
    }
}
