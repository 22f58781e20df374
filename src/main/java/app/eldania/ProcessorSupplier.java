package app.eldania;

import ak.a_2;

public class ProcessorSupplier implements a_2{
	public final Registry processor;
	
	public ProcessorSupplier(Registry x){
		processor=x;
	}
	@Override
	public Object invoke(){
		// Defers run on the captured registry until invoked, repeating it per call.
		return Registry.run(processor);
	}
}
