/*
 * Groups two callbacks: one reports a deleted item position, and the other reports an updated
 * title.
 */
package com.welvivo.learn.presentation

interface StudentsMarksUI{

	interface TodoListener{
		fun onTodoDeleted(position : Int)
	}

	interface TodoSaved{
		fun onTodoTitleUpdated(position : Int, title : String)
	}
}
