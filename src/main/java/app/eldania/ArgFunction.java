package app.eldania;

import ak.l_2;
import am.Response;

public class ArgFunction implements l_2{
	public final Registry processor;
	
	public ArgFunction(Registry x){
		processor=x;
	}
	@Override
	public Object S(Object x){
		// The cast throws ClassCastException unless the argument is a Response or null.
		return Registry.handle(processor,(Response)x);
	}
}
