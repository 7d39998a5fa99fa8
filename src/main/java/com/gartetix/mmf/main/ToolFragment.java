package com.gartetix.mmf.main;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * No behaviour of its own; ToolFragment_ inflates fragment_tools and handles view lookups.
 */
@EFragment(R.layout.fragment_tools)
public class ToolFragment extends BaseFragment
{
}
